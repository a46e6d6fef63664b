package kotlinx.android.synthetic.main.card_neighbor_groupon.view
