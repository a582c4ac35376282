/* Stand-in for Google Play Games services v1 (play-services-games, not served on this registry): the
 * data a load answers with; null when there is none. */
package com.google.android.gms.games;

public class AnnotatedData<T> {

    private final T mData;

    public AnnotatedData(T data) {
        mData = data;
    }

    public T get() {
        return mData;
    }
}
