// Stand-in backend: the endpoints of butler chat, neighbour IM, say hi, message centre, J40-J42 and J46 (issue 17); Backend.routes() adds them.
package server;

final class Im {
  private Im() {
  }

  static void routes(Backend b) {
  }
}
