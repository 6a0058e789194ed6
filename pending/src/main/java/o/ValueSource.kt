/*
 * Interface joining Updater<Any> and Tvm, with an empty nested Values class.
 */
package o

interface ValueSource : Updater<Any>, Tvm {

    class Values

}
