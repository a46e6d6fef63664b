package kotlinx.android.synthetic.main.item_f_mine_house
