package kotlinx.android.synthetic.main.activity_barcode_show.view
