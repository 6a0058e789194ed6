package o

/** The payment gateway's GraphQL calls, as the card and pay-later requests name them. */
typealias GraphQlInterface = PaymentGraphqlApi
