// Stand-in backend: the endpoints of account jobs J04-J15 (issue 13); Backend.routes() adds them.
package server;

final class Account {
  private Account() {
  }

  static void routes(Backend b) {
  }
}
