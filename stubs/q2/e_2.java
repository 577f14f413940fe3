/*
 * Stand-in for the User Messaging Platform consent SDK, which no registry serves; q2 is the package
 * name the app uses for it. Plain: no consent is required, so every request succeeds and no form shows.
 */
package q2;

/** Told when a consent information update fails. */
public interface e_2 {
    void onConsentInfoUpdateFailure(j_2 error);
}
