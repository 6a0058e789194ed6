/*
 * Computes Reed-Solomon error-correction values over a Galois field and writes them into the tail
 * of the caller's array. Generator polynomials are built on demand and cached by degree, each
 * derived from the one before, so repeated encode calls share and grow one list. encode treats the
 * data values as polynomial coefficients, shifts them up by ecBytes, divides by the generator of
 * that degree and stores the remainder.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {

  private final GaloisField field;
  private final List<GaloisPolynomial> generators;

  public ReedSolomonEncoder(GaloisField field) {
    this.field = field;
    this.generators = new ArrayList<GaloisPolynomial>();
    // The degree-0 generator is the constant 1; generator() always extends from the last cached
    // entry, so the list must never be empty.
    generators.add(new GaloisPolynomial(field, new int[] { 1 }));
  }

  private GaloisPolynomial generator(int degree) {
    if (degree >= generators.size()) {
      GaloisPolynomial lastGenerator = generators.get(generators.size() - 1);
      // Each new degree multiplies the previous generator by the factor with coefficients {1,
      // exp(d - 1 + base)}, so with base 0 degree 2 combines the factors for exp(0) and exp(1).
      for (int d = generators.size(); d <= degree; d++) {
        GaloisPolynomial nextGenerator = lastGenerator.multiply(
          new GaloisPolynomial(
            field,
            new int[] { 1, field.exp(d - 1 + field.generatorBase()) }
          )

        );
        generators.add(nextGenerator);
        lastGenerator = nextGenerator;
      }
    }
    return generators.get(degree);
  }

  /**
   * Encode data with error correction values
   * 
   * @param toEncode data values with space allocated for error correction values
   * @param ecBytes number of error correction values in toEncode
   */
  public void encode(int[] toEncode, int ecBytes) {
    // Zero check values and a buffer no longer than ecBytes are both rejected before any work.
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }
    int dataBytes = toEncode.length - ecBytes;
    if (dataBytes <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }
    GaloisPolynomial generator = this.generator(ecBytes);
    int[] infoCoefficients = new int[dataBytes];
    System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
    GaloisPolynomial info = new GaloisPolynomial(field, infoCoefficients);
    // Shifting by ecBytes leaves that many low-order slots free, which is where the remainder
    // lands.
    info = info.multiplyByMonomial(ecBytes, 1);
    GaloisPolynomial[] divisionResult = info.divide(generator);
    GaloisPolynomial remainder = divisionResult[1];
    int[] coefficients = remainder.coefficients();
    // The remainder may be shorter than ecBytes; for example, ecBytes 4 and a three-coefficient
    // remainder write one zero at toEncode[dataBytes] first.
    int numZeroCoefficients = ecBytes - coefficients.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      toEncode[dataBytes + i] = 0;
    }
    System.arraycopy(
      coefficients,
      0,
      toEncode,
      dataBytes + numZeroCoefficients,
      coefficients.length
    );
  }

}
