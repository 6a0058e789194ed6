/*
 * Interface joining Receiver<Any> and TensorrtSource, with an empty nested Values class.
 */
package o

interface ModelSource : Receiver<Any>, TensorrtSource {

    class Values
}
