// Stand-in backend: the endpoints of home, street, neighbours and houses, J16-J25 (issue 14); Backend.routes() adds them.
package server;

final class Home {
  private Home() {
  }

  static void routes(Backend b) {
  }
}
