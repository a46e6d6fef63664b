package kotlinx.android.synthetic.main.recycler_view
