/* Stand-in for the task type that review.ReviewManager names (not served by any registry here); nothing calls it. */
package r2;

public class e_2<T> {
}
