/*
 * Holds seventeen values fixed at construction and returns each one through its own getter, with
 * value-based equals and hashCode and a labeled toString. The constructor stores the given
 * references as they are, with no copying, so a mutable value can still change inside the tuple.
 * equals and hashCode walk the fields in the same order and treat null alike: a null matches only
 * a null and hashes as 0. Equal tuples therefore always get equal hashes, which keeps them usable
 * as map keys or set members.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of seventeen values a through q; any of them may be null.
 */
public final class Tuple17<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> implements OnnxJavaType<OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends OnnxJavaType<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, ? extends J>, ? extends K>, ? extends L>, ? extends M>, ? extends N>, ? extends O>, ? extends P>, Q>
{
    /**
     * Every field is final and assigned exactly once in the constructor, so the tuple's references
     * never change after construction.
     */
    private final A a;
    private final B b;
    private final C c;
    private final D d;
    private final E e;
    private final F f;
    private final G g;
    private final H h;
    private final I i;
    private final J j;
    private final K k;
    private final L l;
    private final M m;
    private final N n;
    private final O o;
    private final P p;
    private final Q q;
    
    /**
     * Argument position alone decides which field gets which value; two arguments of the same type
     * swapped at a call site still compile and give a different tuple.
     */
    public Tuple17(final A a, final B b, final C c, final D d, final E e, final F f, final G g, final H h, final I i, final J j, final K k, final L l, final M m, final N n, final O o, final P p, final Q q) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
    
    /**
     * Each getter returns the stored reference directly, so a null passed to the constructor comes
     * back as null.
     */
    public final K getK() {
        return this.k;
    }
    
    public final E getE() {
        return this.e;
    }
    
    public final C getC() {
        return this.c;
    }
    
    public final B getB() {
        return this.b;
    }
    
    public final D getD() {
        return this.d;
    }
    
    public final G getG() {
        return this.g;
    }
    
    public final L getL() {
        return this.l;
    }
    
    public final J getJ() {
        return this.j;
    }
    
    public final N getN() {
        return this.n;
    }
    
    public final P getP() {
        return this.p;
    }
    
    public final Q getQ() {
        return this.q;
    }
    
    public final F getF() {
        return this.f;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        // Identity is checked first, so comparing a tuple with itself returns true without
        // touching any field.
        if (this != o) {
            // instanceof is false for null and for any other class, so those inputs fall through
            // to false.
            if (o instanceof Tuple17) {
                // The cast is raw, so type arguments are not checked; two tuples built from equal
                // values compare equal whatever their declared generic types.
                final Tuple17 tuple17 = (Tuple17)o;
                // Equal only when all seventeen fields match pairwise in order through
                // Checks.areEqual, so a null matches only a null.
                if (Intrinsics.areEqual(this.a, tuple17.a) && Intrinsics.areEqual(this.b, tuple17.b) && Intrinsics.areEqual(this.c, tuple17.c) && Intrinsics.areEqual(this.d, tuple17.d) && Intrinsics.areEqual(this.e, tuple17.e) && Intrinsics.areEqual(this.f, tuple17.f) && Intrinsics.areEqual(this.g, tuple17.g) && Intrinsics.areEqual(this.h, tuple17.h) && Intrinsics.areEqual(this.i, tuple17.i) && Intrinsics.areEqual(this.j, tuple17.j) && Intrinsics.areEqual(this.k, tuple17.k) && Intrinsics.areEqual(this.l, tuple17.l) && Intrinsics.areEqual(this.m, tuple17.m) && Intrinsics.areEqual(this.n, tuple17.n) && Intrinsics.areEqual(this.o, tuple17.o) && Intrinsics.areEqual(this.p, tuple17.p) && Intrinsics.areEqual(this.q, tuple17.q)) {
                    return true;
                }
            }
            // Reached when the other object is not a Tuple17 or when any one of the seventeen
            // field pairs differs.
            return false;
        }
        return true;
    }
    
    public final I getI() {
        return this.i;
    }
    
    public final H getH() {
        return this.h;
    }

    @java.lang.Override
    public int hashCode() {
        // Each field contributes its own hashCode, or 0 when null; for example, a hashing to 1, b
        // hashing to 2 and the other fifteen fields null give 1 * 31^16 + 2 * 31^15, reduced by
        // int wraparound.
        final A a = this.a;
        int hashA;
        if (a != null) {
            hashA = a.hashCode();
        }
        else {
            // A null field adds 0 at its position but still gets multiplied by 31 at every later
            // step, so its place in the order still counts.
            hashA = 0;
        }
        final B b = this.b;
        int hashB;
        if (b != null) {
            hashB = b.hashCode();
        }
        else {
            hashB = 0;
        }
        final C c = this.c;
        int hashC;
        if (c != null) {
            hashC = c.hashCode();
        }
        else {
            hashC = 0;
        }
        final D d = this.d;
        int hashD;
        if (d != null) {
            hashD = d.hashCode();
        }
        else {
            hashD = 0;
        }
        final E e = this.e;
        int hashE;
        if (e != null) {
            hashE = e.hashCode();
        }
        else {
            hashE = 0;
        }
        final F f = this.f;
        int hashF;
        if (f != null) {
            hashF = f.hashCode();
        }
        else {
            hashF = 0;
        }
        final G g = this.g;
        int hashG;
        if (g != null) {
            hashG = g.hashCode();
        }
        else {
            hashG = 0;
        }
        final H h = this.h;
        int hashH;
        if (h != null) {
            hashH = h.hashCode();
        }
        else {
            hashH = 0;
        }
        final I i = this.i;
        int hashI;
        if (i != null) {
            hashI = i.hashCode();
        }
        else {
            hashI = 0;
        }
        final J j = this.j;
        int hashJ;
        if (j != null) {
            hashJ = j.hashCode();
        }
        else {
            hashJ = 0;
        }
        final K k = this.k;
        int hashK;
        if (k != null) {
            hashK = k.hashCode();
        }
        else {
            hashK = 0;
        }
        final L l = this.l;
        int hashL;
        if (l != null) {
            hashL = l.hashCode();
        }
        else {
            hashL = 0;
        }
        final M m = this.m;
        int hashM;
        if (m != null) {
            hashM = m.hashCode();
        }
        else {
            hashM = 0;
        }
        final N n = this.n;
        int hashN;
        if (n != null) {
            hashN = n.hashCode();
        }
        else {
            hashN = 0;
        }
        final O o = this.o;
        int hashO;
        if (o != null) {
            hashO = o.hashCode();
        }
        else {
            hashO = 0;
        }
        final P p = this.p;
        int hashP;
        if (p != null) {
            hashP = p.hashCode();
        }
        else {
            // As with every other field, a null p stays 0 here and only shifts the running total
            // through the final multiply by 31.
            hashP = 0;
        }
        final Q q = this.q;
        // The last field starts at 0 so a null q adds nothing to the sum.
        int hashQ = 0;
        if (q != null) {
            hashQ = q.hashCode();
        }
        // Folds the fields in order a to q with multiplier 31, as List.hashCode does; int overflow
        // wraps and is harmless. Reordering the fields would change every hash.
        return (((((((((((((((hashA * 31 + hashB) * 31 + hashC) * 31 + hashD) * 31 + hashE) * 31 + hashF) * 31 + hashG) * 31 + hashH) * 31 + hashI) * 31 + hashJ) * 31 + hashK) * 31 + hashL) * 31 + hashM) * 31 + hashN) * 31 + hashO) * 31 + hashP) * 31 + hashQ;
    }
    
    public final O getO() {
        return this.o;
    }
    
    public final A getA() {
        return this.a;
    }
    
    public final M getM() {
        return this.m;
    }

    @java.lang.Override
    public String toString() {
        // Builds the text with one StringBuilder; each value is appended through its own toString,
        // so a value whose toString throws makes the whole call fail.
        final StringBuilder sb = new StringBuilder();
        // Output reads "Tuple17(a=..., b=..., ..., q=...)", and StringBuilder prints nulls as
        // "null".
        sb.append("Tuple17(a=");
        // The a=, b= style labels come from the field letters, so output stays readable even when
        // several fields hold equal values.
        sb.append(this.a);
        sb.append(", b=");
        sb.append(this.b);
        sb.append(", c=");
        sb.append(this.c);
        sb.append(", d=");
        sb.append(this.d);
        sb.append(", e=");
        sb.append(this.e);
        sb.append(", f=");
        sb.append(this.f);
        sb.append(", g=");
        sb.append(this.g);
        sb.append(", h=");
        sb.append(this.h);
        sb.append(", i=");
        sb.append(this.i);
        sb.append(", j=");
        sb.append(this.j);
        sb.append(", k=");
        sb.append(this.k);
        sb.append(", l=");
        sb.append(this.l);
        sb.append(", m=");
        sb.append(this.m);
        sb.append(", n=");
        sb.append(this.n);
        sb.append(", o=");
        sb.append(this.o);
        sb.append(", p=");
        sb.append(this.p);
        sb.append(", q=");
        sb.append(this.q);
        // The closing parenthesis is added after q, giving, for example, "Tuple17(a=1, b=null,
        // ..., q=x)" for a tuple whose first value is 1 and whose second is null.
        sb.append(")");
        return sb.toString();
    }
}
