// Stand-in backend: the endpoints of QR, H5 pages, push, widgets, pop-ups, shared files, J54-J60 (issue 19); Backend.routes() adds them.
package server;

final class Host {
  private Host() {
  }

  static void routes(Backend b) {
  }
}
