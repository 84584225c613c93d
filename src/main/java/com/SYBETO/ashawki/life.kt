package com.SYBETO.ashawki

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// The screen on the poet's life, opened by the antra_life button of MainActivity.
class life : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // StartTest expects this layout's root's first child to hold life_text.
        setContentView(R.layout.activity_life)
    }
}
