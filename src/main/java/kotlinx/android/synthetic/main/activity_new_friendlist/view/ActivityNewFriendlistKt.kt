package kotlinx.android.synthetic.main.activity_new_friendlist.view
