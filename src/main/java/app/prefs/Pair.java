package app.prefs;

public class Pair<F, S> {
    /**
     * The first element of this <code>Pair</code>
     */
    public final F first;

    /**
     * The second element of this <code>Pair</code>
     */
    public final S second;

    /**
     * Constructs a new <code>Pair</code> with the given values.
     *
     * @param first  the first element
     * @param second the second element
     */
    public Pair(F first, S second) {

        this.first = first;
        this.second = second;
    }

    public static  <A,B> Pair<A,B> of(A first, B second) {
        return new Pair(first, second);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        final Pair<?, ?> other;
        try {
            // This cast cannot fail after the instanceof check above.
            other = (Pair<?, ?>) obj;
        } catch (final ClassCastException e) {
            return false;
        }
        // Elements must not be null, or comparing throws NullPointerException.
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {

        // Only first feeds the hash. Equal pairs share an equal first, so they still hash alike.
        final int firstHash = first.hashCode();
        second.hashCode();


        return firstHash;
    }
}
