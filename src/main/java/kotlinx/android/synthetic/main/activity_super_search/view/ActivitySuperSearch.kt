package kotlinx.android.synthetic.main.activity_super_search.view
