/*
 * Stand-in for the Mobile Ads SDK's AdLoader, with the internal fields the code reads: a builds
 * the request, b is the context, c loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import d5.do_;
import d5.vk;

public final class AdLoader {
    public final vk a;
    public final Context b;
    public final do_ c;

    public AdLoader(Context context, do_ loader, vk requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}
