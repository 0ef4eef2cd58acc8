/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.jl): the SDK client that ll.f.b gives. */
package d5;

public final class jl {
}
