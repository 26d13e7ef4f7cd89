// Stand-in for androidx.dynamicanimation (not served by any registry here), as far as the served dots
// indicator calls it: a named float property of an object.
package androidx.dynamicanimation.animation;

public abstract class FloatPropertyCompat<T> {
    final String mPropertyName;

    public FloatPropertyCompat(String name) {
        mPropertyName = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);
}
