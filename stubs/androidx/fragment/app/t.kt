// Stand-in for an obfuscated short name of the fragment library's FragmentActivity.
package androidx.fragment.app

typealias t = FragmentActivity
