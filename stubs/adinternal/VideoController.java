// Stand-in for the Google Mobile Ads SDK's internal video-controller binder interface (no public name).
package adinternal;

public interface VideoController {
}
