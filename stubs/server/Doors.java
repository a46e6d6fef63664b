// Stand-in backend: the endpoints of doors, face access, visitors, parcels, virtual address, J26-J30 (issue 15); Backend.routes() adds them.
package server;

final class Doors {
  private Doors() {
  }

  static void routes(Backend b) {
  }
}
