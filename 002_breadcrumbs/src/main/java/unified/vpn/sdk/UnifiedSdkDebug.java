package unified.vpn.sdk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

@Keep
class UnifiedSdkDebug {

    @NonNull
    private static final SdkLogger LOGGER = SdkLogger.forTag("UnifiedSdkDebug");

    public UnifiedSdkDebug() {}

    public void expireCredentials(@NonNull String vpnMode) {
        LOGGER.debug("#DEBUG expireCredentials: %s", vpnMode);
        // Writes an expiry 30 minutes in the past (now minus 1800000 ms), so the stored
        // credentials for this mode read as expired.
        ServiceLocator.getInstance().get(CredentialsPrefs.class)
                .edit()
                .putLong(vpnMode + "_com.anchorfree.hydrasdk.credentials.EXP_DATE",
                        System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30))
                .apply();
    }

    public void expireCredentialsUserNamePassword(
            @NonNull String vpnMode,
            @NonNull String username,
            @NonNull String password
    ) {
        // The password is never logged; only the mask "***" is printed.
        LOGGER.debug("#DEBUG expireCredentialsUserNamePassword: %s username: %s password: %s", vpnMode, username, "***");
        CredentialsManager credentialsManager = new CredentialsManager(
                ServiceLocator.getInstance().get(CredentialsPrefs.class),
                vpnMode
        );
        // Only username and password change; every other field is copied from the stored record.
        // With nothing stored, nothing is saved.
        Credentials old = credentialsManager.getCredentials();
        if (old != null) {
            credentialsManager.saveCredentials(new Credentials(
                    old.getToken(),
                    username,
                    password,
                    old.getId(),
                    old.getHost(),
                    old.getPort(),
                    old.getProtocol(),
                    old.getCountry(),
                    old.getRegion(),
                    old.getServer(),
                    old.getExtra1(),
                    old.getExtra2(),
                    old.getExtra3(),
                    old.getExtra4(),
                    old.getTimestamp(),
                    old.getStatus()
            ));
        } else {
            LOGGER.debug("#DEBUG expireCredentialsUserNamePassword stored creds are empty. Connect first time");
        }
    }

    public void notExpireCredentials(@NonNull String vpnMode) {
        LOGGER.debug("#DEBUG notExpireCredentials: %s", vpnMode);
        // Same key as expireCredentials, but 30 minutes ahead; the two key strings must stay
        // identical.
        ServiceLocator.getInstance().get(CredentialsPrefs.class)
                .edit()
                .putLong(vpnMode + "_com.anchorfree.hydrasdk.credentials.EXP_DATE",
                        System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30))
                .apply();
    }

    public void setUseFallbackUrls(boolean useFallbackUrls) {
        LOGGER.debug("#DEBUG setUseFallbackUrls: %s", useFallbackUrls);
        ServiceLocator.getInstance().get(FallbackUrlSettings.class)
                .setEnabled(useFallbackUrls);
    }

    public void updateAccessToken(@NonNull String vpnMode, @NonNull String accessToken) {
        // The token itself is kept out of the log.
        LOGGER.debug("#DEBUG updateAccessToken: %s -> %s", vpnMode, "***");
        new AccessTokenUpdater(
                ServiceLocator.getInstance().get(CredentialsPrefs.class),
                vpnMode
        ).update(accessToken);
    }

    public void clearUrlRotatorStats() {
        ServiceLocator.getInstance().get(UrlRotatorStats.class).clear();
    }
}
