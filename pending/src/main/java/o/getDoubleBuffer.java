/*
 * Adds no members; it only gives OrtCUDAProviderOptions another type name.
 */
package o;

public interface getDoubleBuffer extends OrtCUDAProviderOptions {
}
