package unnamed;

class RegistrationListener implements ApiUrls.RegistrationCallback {

    final TokenSuccessListener parent;

    RegistrationListener(TokenSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRegistered(String token) {
    }

    /**
     * Both register and unregister failures fall back to fetching the app config; success does
     * nothing.
     */
    @Override
    public void onRegisterFailed(String token) {
        parent.task.activity.fetchAppConfig();
    }

    @Override
    public void onUnregisterFailed(String token) {
        parent.task.activity.fetchAppConfig();
    }

}
