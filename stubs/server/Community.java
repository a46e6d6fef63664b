// Stand-in backend: the endpoints of posts, events, notices, second-hand, rent/sell, renovation, coupons, points, mall, shops, J43-J53 (issue 18); Backend.routes() adds them.
package server;

final class Community {
  private Community() {
  }

  static void routes(Backend b) {
  }
}
