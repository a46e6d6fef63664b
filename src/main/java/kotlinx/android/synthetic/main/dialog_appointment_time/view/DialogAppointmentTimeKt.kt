package kotlinx.android.synthetic.main.dialog_appointment_time.view
