// Stand-in backend: the endpoints of the older version's screens in act/ and their HTTP layer (issue 20); Backend.routes() adds them.
package server;

final class Old {
  private Old() {
  }

  static void routes(Backend b) {
  }
}
