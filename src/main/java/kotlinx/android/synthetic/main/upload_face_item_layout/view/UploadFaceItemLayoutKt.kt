package kotlinx.android.synthetic.main.upload_face_item_layout.view
