/*
 * Static converters that turn list and object column values into Gson JSON text and back, all
 * sharing one Gson instance. The from methods serialize the value they are given. The to methods
 * parse with a fixed Type or class. The TypeTokens capture List<Content> and List<String>, so Gson
 * builds lists of those element types. Several string-list pairs differ only in name, which gives
 * each column its own pair of converters.
 */
package app.ixmeto.android.base.utils;

import app.ixmeto.android.network.response.AuthorData;
import app.ixmeto.android.network.response.Content;
import app.ixmeto.android.network.response.FeaturedMedia;
import app.ixmeto.android.network.response.Image;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The database's column converters. Every value is stored as Gson JSON text: a null value as "null", and
 * SQL NULL, "null" or "" read back as null.
 */
public class CommonTypeConverter {
    private static final Gson GSON = new Gson();
    /**
     * The anonymous subclass keeps the generic argument at runtime; with a raw List type, Gson
     * would parse each element as a LinkedTreeMap.
     */
    private static final Type CONTENT_LIST = new TypeToken<List<Content>>() {}.getType();
    private static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();

    public static String fromContentList(List<Content> content) {
        return GSON.toJson(content);
    }

    /**
     * For example, [{"position":1,"type":"text","value":"Hi"}] becomes a list of one Content with
     * those three fields set.
     */
    public static List<Content> toContentList(String json) {
        return GSON.fromJson(json, CONTENT_LIST);
    }

    public static Content toContent(String json) {
        return GSON.fromJson(json, Content.class);
    }

    public static Image toImage(String json) {
        return GSON.fromJson(json, Image.class);
    }

    public static String fromFeaturedMedia(FeaturedMedia featuredMedia) {
        return GSON.toJson(featuredMedia);
    }

    public static FeaturedMedia toFeaturedMedia(String json) {
        return GSON.fromJson(json, FeaturedMedia.class);
    }

    public static String fromList(List<String> list) {
        return GSON.toJson(list);
    }

    /**
     * For example, ["a","b"] gives a two-element list, while JSON that is not an array of strings
     * makes Gson throw JsonSyntaxException.
     */
    public static List<String> toList(String json) {
        return GSON.fromJson(json, STRING_LIST);
    }

    public static String fromCategories(List<String> categories) {
        return GSON.toJson(categories);
    }

    public static List<String> toCategories(String json) {
        return GSON.fromJson(json, STRING_LIST);
    }

    public static String fromTags(List<String> tags) {
        return GSON.toJson(tags);
    }

    public static List<String> toTags(String json) {
        return GSON.fromJson(json, STRING_LIST);
    }

    public static String fromAttributesData(List<String> attributesData) {
        return GSON.toJson(attributesData);
    }

    public static List<String> toAttributesData(String json) {
        return GSON.fromJson(json, STRING_LIST);
    }

    public static List<String> toValuesList(String json) {
        return GSON.fromJson(json, STRING_LIST);
    }

    /** The AuthorData type token of the author-data reader. */
    public static final class AuthorDataToken extends TypeToken<AuthorData> {
    }
}
