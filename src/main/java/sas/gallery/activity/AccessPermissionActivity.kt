package sas.gallery.activity

import androidx.appcompat.app.AppCompatActivity

class AccessPermissionActivity : AppCompatActivity()
