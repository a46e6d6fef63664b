package kotlinx.android.synthetic.main.activity_carport_search.view
