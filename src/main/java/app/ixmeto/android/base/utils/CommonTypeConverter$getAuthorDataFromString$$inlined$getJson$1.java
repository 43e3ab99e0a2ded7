package app.ixmeto.android.base.utils;

import app.ixmeto.android.network.response.AuthorData;

import com.google.gson.reflect.TypeToken;

/** The AuthorData type token of CommonTypeConverter's author-data reader. */
public final class CommonTypeConverter$getAuthorDataFromString$$inlined$getJson$1 extends TypeToken<AuthorData> {
}
