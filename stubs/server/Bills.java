// Stand-in backend: the endpoints of bills, prepay, parking, invoices, cashier, one-card, repairs, staff rating, J31-J39 (issue 16); Backend.routes() adds them.
package server;

final class Bills {
  private Bills() {
  }

  static void routes(Backend b) {
  }
}
