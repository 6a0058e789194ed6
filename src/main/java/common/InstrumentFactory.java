/*
 * Converts the GraphQL payment-section results for cards, wallets, UPI and net banking into the
 * matching pay-instrument models. Each static method builds the instrument from its constructor
 * fields, then copies the promotion text and error message and sets availability. A missing
 * availability flag counts as unavailable. The card, wallet and UPI methods also turn the optional
 * health block into an InstrumentHealth, or set null when it is absent; net banking sets no
 * health. No state is shared between calls, so the methods can run in any order.
 */
package common;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.pay_instrument.CardInstrument;
import com.alralin.commons.pay_instrument.NetBankingInstrument;
import com.alralin.commons.pay_instrument.UpiInstrument;
import com.alralin.commons.pay_instrument.WalletInstrument;
import com.alralin.graphql.api.PaymentSectionsQuery;

public final class InstrumentFactory {
    /**
     * The singleton holds no fields and every mapper is static, so it adds nothing over calling
     * the static methods directly.
     */
    public static final InstrumentFactory INSTANCE = new InstrumentFactory();

    private InstrumentFactory() {
    }

    /**
     * Reads the card number, token, category, expiry, naming fields, issuer and type into the
     * constructor, then fills in the mutable display and health fields.
     */
    public static CardInstrument cardInstrument(PaymentSectionsQuery.AsCardDetails details) {
        InstrumentHealth health;
        // Dereferences expiry, type and the resolved artwork without null checks, so details must
        // carry all three.
        // ArtworkMapper.resolve is Kotlin's List.first(); the (..., false, 64, null) Kotlin default-argument
        // constructor calls of InstrumentHealth pass the default shouldBlockOnDownHealth (false) directly.
        CardInstrument instrument = new CardInstrument(details.getCardNumber(), EmiUtils.mapCategory(details.getCategory()), details.getToken(), details.getExpiry().getYear(), details.getExpiry().getMonth(), details.getExpiry().isExpired(), details.getNickname(), details.getNameOnCard(), details.getIssuer(), details.getType().getName(), kotlin.collections.CollectionsKt.first(details.getType().getArtwork()).getSrc());
        instrument.setPromotionText(details.getPromotionText());
        instrument.setErrorMessage(details.getErrorMessage());
        // A null isAvailable becomes false, so a response without the flag shows the card as
        // unavailable rather than selectable.
        Boolean isAvailable = details.isAvailable();
        instrument.setAvailable(isAvailable != null ? isAvailable.booleanValue() : false);
        PaymentSectionsQuery.Health health2 = details.getHealth();
        // With no health block the instrument's health is explicitly set to null, never to a
        // default status.
        if (health2 != null) {
            HealthStatus.Companion companion = HealthStatus.Companion;
            Boolean disablePayment = health2.getDisablePayment();
            // The status comes from the disablePayment flag and the message, with a missing flag
            // read as false; for example a message with a null flag is passed as (false, message).
            HealthStatus object = companion.getObject(disablePayment != null ? disablePayment.booleanValue() : false, health2.getMessage());
            String message = health2.getMessage();
            Boolean disablePayment2 = health2.getDisablePayment();
            // The flag is read again for the InstrumentHealth argument, with the same
            // null-to-false rule, so the status and the stored flag always agree.
            boolean disablePayment3 = disablePayment2 != null ? disablePayment2.booleanValue() : false;
            PaymentSectionsQuery.Icon1 icon = health2.getIcon();
            String src = icon != null ? icon.getSrc() : null;
            // A missing icon, or an icon with no src, becomes the empty string, so
            // InstrumentHealth never gets a null icon source; the text and background colours pass
            // through as given, null included.
            if (src == null) {
                src = "";
            }
            health = new InstrumentHealth(object, message, disablePayment3, src, health2.getTextColor(), health2.getBackgroundColor(), false);
        } else {
            health = null;
        }
        instrument.setHealth(health);
        return instrument;
    }

    /**
     * Unlike cards, the artwork here is optional: a null artwork gives a null image source instead
     * of failing.
     */
    public static WalletInstrument walletInstrument(PaymentSectionsQuery.AsWalletDetails details) {
        InstrumentHealth health;
        PaymentSectionsQuery.Artwork2 artwork = details.getArtwork();
        WalletInstrument instrument = new WalletInstrument(details.getName(), details.getCode(), details.isLinkable(), details.isRechargeable(), artwork != null ? artwork.getSrc() : null);
        instrument.setPromotionText(details.getPromotionText());
        instrument.setErrorMessage(details.getErrorMessage());
        Boolean isAvailable = details.isAvailable();
        instrument.setAvailable(isAvailable != null ? isAvailable.booleanValue() : false);
        // Same health mapping as for cards, using the wallet query's own Health1 and Icon2 types.
        PaymentSectionsQuery.Health1 health2 = details.getHealth();
        if (health2 != null) {
            HealthStatus.Companion companion = HealthStatus.Companion;
            Boolean disablePayment = health2.getDisablePayment();
            HealthStatus object = companion.getObject(disablePayment != null ? disablePayment.booleanValue() : false, health2.getMessage());
            String string = health2.getMessage();
            Boolean disablePayment2 = health2.getDisablePayment();
            boolean disablePayment3 = disablePayment2 != null ? disablePayment2.booleanValue() : false;
            PaymentSectionsQuery.Icon2 icon = health2.getIcon();
            String src = icon != null ? icon.getSrc() : null;
            if (src == null) {
                src = "";
            }
            health = new InstrumentHealth(object, string, disablePayment3, src, health2.getTextColor(), health2.getBackgroundColor(), false);
        } else {
            health = null;
        }
        instrument.setHealth(health);
        return instrument;
    }

    /**
     * Carries the app name and VPA through unchanged; artwork and health follow the same optional
     * rules as for wallets.
     */
    public static UpiInstrument upiInstrument(PaymentSectionsQuery.AsUPIDetails details) {
        InstrumentHealth health;
        PaymentSectionsQuery.Artwork3 artwork = details.getArtwork();
        UpiInstrument instrument = new UpiInstrument(details.getName(), details.getCode(), details.getAppName(), details.getVpa(), artwork != null ? artwork.getSrc() : null);
        instrument.setPromotionText(details.getPromotionText());
        instrument.setErrorMessage(details.getErrorMessage());
        Boolean isAvailable = details.isAvailable();
        instrument.setAvailable(isAvailable != null ? isAvailable.booleanValue() : false);
        // Same health mapping as for cards, using the UPI query's Health2 and Icon3 types.
        PaymentSectionsQuery.Health2 health2 = details.getHealth();
        if (health2 != null) {
            HealthStatus.Companion companion = HealthStatus.Companion;
            Boolean disablePayment = health2.getDisablePayment();
            HealthStatus object = companion.getObject(disablePayment != null ? disablePayment.booleanValue() : false, health2.getMessage());
            String string = health2.getMessage();
            Boolean disablePayment2 = health2.getDisablePayment();
            boolean disablePayment3 = disablePayment2 != null ? disablePayment2.booleanValue() : false;
            PaymentSectionsQuery.Icon3 icon = health2.getIcon();
            String src = icon != null ? icon.getSrc() : null;
            if (src == null) {
                src = "";
            }
            health = new InstrumentHealth(object, string, disablePayment3, src, health2.getTextColor(), health2.getBackgroundColor(), false);
        } else {
            health = null;
        }
        instrument.setHealth(health);
        return instrument;
    }

    /**
     * Net banking entries carry no health block, so the returned instrument's health is left
     * untouched.
     */
    public static NetBankingInstrument netBankingInstrument(PaymentSectionsQuery.AsNetbankingBanks details) {
        PaymentSectionsQuery.Artwork1 artwork = details.getArtwork();
        NetBankingInstrument instrument = new NetBankingInstrument(details.getName(), details.getCode(), artwork != null ? artwork.getSrc() : null);
        instrument.setPromotionText(details.getPromotionText());
        instrument.setErrorMessage(details.getErrorMessage());
        Boolean isAvailable = details.isAvailable();
        instrument.setAvailable(isAvailable != null ? isAvailable.booleanValue() : false);
        return instrument;
    }
}
