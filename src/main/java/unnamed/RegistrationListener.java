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
     * Both register and unregister failures fall back to requesting the token again; success does
     * nothing.
     */
    @Override
    public void onRegisterFailed(String token) {
        parent.task.activity.requestToken();
    }

    @Override
    public void onUnregisterFailed(String token) {
        parent.task.activity.requestToken();
    }

}
