package kotlinx.android.synthetic.main.card_neighbor_talent.view
