package o

/**
 * Interface whose only member is an empty nested Mapper class.
 */
interface TensorrtV2 {

    class Mapper
}
