// Stand-in for TypeBuilder (ikidou.reflect): builds a ParameterizedType from a raw class and its
// type arguments, for Gson.
package ikidou.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TypeBuilder {
    private final Class<?> raw;
    private final List<Type> args = new ArrayList<>();

    private TypeBuilder(Class<?> raw) {
        this.raw = raw;
    }

    public static TypeBuilder newInstance(Class<?> raw) {
        return new TypeBuilder(raw);
    }

    /** Adds the argument {@code ? extends bound}. */
    public TypeBuilder addTypeParamExtends(Class<?> bound) {
        args.add(new Wildcard(bound));
        return this;
    }

    /** The raw class itself when no argument was added. */
    public Type build() {
        if (args.isEmpty()) {
            return raw;
        }
        return new Parameterized(raw, args.toArray(new Type[0]));
    }

    private static final class Parameterized implements ParameterizedType {
        private final Class<?> raw;
        private final Type[] args;

        Parameterized(Class<?> raw, Type[] args) {
            this.raw = raw;
            this.args = args;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return raw.getDeclaringClass();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ParameterizedType
                    && raw.equals(((ParameterizedType) o).getRawType())
                    && Arrays.equals(args, ((ParameterizedType) o).getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            return raw.hashCode() ^ Arrays.hashCode(args);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(raw.getName()).append('<');
            for (int i = 0; i < args.length; i++) {
                sb.append(i == 0 ? "" : ", ").append(args[i].getTypeName());
            }
            return sb.append('>').toString();
        }
    }

    private static final class Wildcard implements WildcardType {
        private final Type upper;

        Wildcard(Type upper) {
            this.upper = upper;
        }

        @Override
        public Type[] getUpperBounds() {
            return new Type[]{upper};
        }

        @Override
        public Type[] getLowerBounds() {
            return new Type[0];
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof WildcardType
                    && Arrays.equals(getUpperBounds(), ((WildcardType) o).getUpperBounds())
                    && ((WildcardType) o).getLowerBounds().length == 0;
        }

        @Override
        public int hashCode() {
            return upper.hashCode() ^ 31;
        }

        @Override
        public String toString() {
            return "? extends " + upper.getTypeName();
        }
    }
}
