/*
 * Value form of java.lang.reflect.ParameterizedType built from given arguments, owner and raw
 * type, with equals and hashCode over all three parts.
 */
package app.util.cache;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type[] typeArguments;
    private final Type ownerType;
    private final Type rawType;

    /**
     * The array is stored and returned as given, so later changes to it by the caller change this
     * type's arguments, equality and hash.
     */
    public ParameterizedTypeImpl(Type[] typeArguments, Type ownerType, Type rawType) {
        this.typeArguments = typeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another ParameterizedTypeImpl can be equal, so other ParameterizedType
        // implementations give false; arguments compare element by element, and a null owner or
        // raw type matches only null.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ParameterizedTypeImpl that = (ParameterizedTypeImpl) o;
        if (!Arrays.equals(this.typeArguments, that.typeArguments)) {
            return false;
        }
        Type owner = this.ownerType;
        if (owner != null) {
            if (!owner.equals(that.ownerType)) {
                return false;
            }
        } else if (that.ownerType != null) {
            return false;
        }
        Type raw = this.rawType;
        if (raw != null) {
            return raw.equals(that.rawType);
        }
        return that.rawType == null;
    }

    @Override
    public int hashCode() {
        // Combines as (argumentsHash * 31 + ownerHash) * 31 + rawHash with 0 for each null part,
        // so an instance with all three null hashes to 0 and equal instances hash alike.
        int result;
        Type[] arguments = this.typeArguments;
        int rawHash = 0;
        if (arguments != null) {
            result = Arrays.hashCode(arguments);
        } else {
            result = 0;
        }
        int shifted = result * 31;
        Type owner = this.ownerType;
        int hashCode = (shifted + (owner != null ? owner.hashCode() : 0)) * 31;
        Type raw = this.rawType;
        if (raw != null) {
            rawHash = raw.hashCode();
        }
        return hashCode + rawHash;
    }
}
