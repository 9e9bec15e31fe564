package apiserver;

/**
 * Stand-in endpoints of the runner's wallet.
 */
class WalletApi {
    static void register(ApiServer server) {
        // The runner's withdrawable balance and minimum withdrawal, in fen.
        server.register("myBalance", p -> server.state.get("runner"));
    }
}
