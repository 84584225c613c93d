/*
 * Shows a fixed list of Arabic verse entries one at a time in the bait text view, with a next
 * button and a back button S that step the index r1 through the list. A share button sends the
 * entry on screen as plain text through the system chooser, and a banner ad is loaded into the
 * layout's adView. The two buttons keep r1 within the list's bounds by hiding themselves at each
 * end. Share reads the same r1, so it sends whatever entry is currently shown.
 */
package com.SYBETO.ashawki

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import kotlinx.android.synthetic.main.activity_page2.*

class Page2 : AppCompatActivity() {
    // Bound in onCreate from the layout; it is lateinit, so reading it before that assignment
    // would throw.
    lateinit var mAdView: AdView
    // An entry may hold several verses joined with newlines, and it is shown and shared as one
    // item.
    var arrL1 = ArrayList<String>()
    // Index of the entry on screen; it starts at 0, so the first entry is shown first.
    var r1 = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page2)
        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        // The ad that is shown comes from the view found in the layout by id, not from the AdView
        // built a few lines above.
        mAdView = findViewById(R.id.adView)

        val adRequest: AdRequest = AdRequest.Builder().build()

// Load an ad into the AdMob banner view.

        mAdView.loadAd(adRequest)
        // On a fresh start r1 is 0, so the back button is hidden; INVISIBLE keeps its layout
        // space, unlike the GONE used by the click handlers.
        if(r1==0)
            S.visibility= View.INVISIBLE

        arrL1.add("لايحمل الحقد من تعلو به الرتب *** ولاينال العلى من طبعه الغضبُ")
        arrL1.add("لاتسقني ماء الحياة بذلة *** بل فسقني بالعز كأس الحنظلِ")
        arrL1.add("فالموت لاينجيك من أفاته *** حصن ولو شيدته بالجندلِ\n" + "موت الفتى في عزه خير له *** من أن يبيت أسير طرف أكحلِ")
        arrL1.add("إن كنت في عدد العبيد فهمتي *** فوق الثريا والسِّماكِ الأعزلِ\n" + "أو أنكرت فرسان عبس نسبتي *** فسنان رُمحي والحُسام يقرُّلي")
        arrL1.add("دعني أجدُّ الى العلياء في الطلبِ *** وأبلغ الغاية القصوى من الرتبِ")
        arrL1.add("وأغضُّ طرفي ما بدت لي جارتي *** حتى يواري جارتي مأواها\n" + "إني مرؤٌ سمحُ الخليقة ماجدٌ *** لا أتبعُ النفس اللجوج هواها")
        arrL1.add("أعادي صرف دهر لايعادي *** وأحتمل القطيعة والبعادا\n" + "وأظهر نصح قوم ضيعوني *** وإن خانت قلوبهم الودادا")
        arrL1.add("وبذابلي ومهندي نلت العلى *** لا بالقرابة والعديد الأجزلِ")
        arrL1.add("سأضمر وجدي في فؤادي وأكتمُ *** وأسهر ليلي والعواذل نوَّمُ")
        arrL1.add("وإن ظلمتُ فإن ظلمي باسلٌ *** مرٌّ مذاقته كطعم العلقمِ")
        arrL1.add("ينادونني في السلم يابن زبيبة *** وعند صدام الخيل يابن الأطايب")
        arrL1.add("لئن أك أسودا فالمسك لوني *** ومالسوادِ جلدي من دواءِ\n" + "ولكن تبعد الفحشاء عني *** كبعد الأرض عن جو السماءِ")
        arrL1.add("فاعيشك تحت ظل العز يوما *** ولاتحت المذلة ألف عامِ")
        arrL1.add("لئن يعيبو سوادي فهو لي نسبٌ *** يوم النزال إذا مافاتنِ النسبُ")
        arrL1.add("سأحمل بالأسودِ على أُسود *** وأخضبُ ساعدِ بدم الأسودِ\n" + "بمملكة عليها تاج عِز *** وقوم من بني عبس شهودِ")
        arrL1.add("واختر لنفسك منزلا تعلو به *** أو مت كريما تحت ظل القسطل")
        arrL1.add("حكم سيوفك في رقاب العُذلِ *** وإذا نزلت بدار ذلّ فارحلِ")
        arrL1.add("أنا الحصن المشيدُ لألِ عبس *** إذاماشادت الأبطال حصنا")
        arrL1.add("وسيفي كان في الهيجا طبيبا *** يداوي رأس من يشكو الصداعا\n" + "أنا العبد الَّذي خُبِّرتَ عنه *** وقد عاينتني فدع السَّماعَا")
        arrL1.add("أنا العبد الذي يلقى المنايا *** غداة الرَّوعِ لايخشى المحاقا\n" + "أَكُرُّ على الفوارسِ يوم حرب *** ولا أخشى المهندَةَ الرِّقاقا")
        arrL1.add("وفي كفِّي صقيل المتن عضب *** يداوي الرأس من ألم الصداعِ\n" + "ورمح السمهري له سنانٌ *** يلوح كمثل نار في يفاع\n" + "وما مثلي جزوع في لظاها *** ولست مقصرا ان جاء داعي")
        arrL1.add("فأما القائلون هِزَبْرُ قوم *** فذاك الفخر لاشرف الجدودِ")
        arrL1.add("يعيبون لوني بالسواد جهالة *** ولولاسواد الليل ماطلع الفجر\n" + "وإن كان لوني أسودا فخصائلي *** بياض ومن كفَّي يستنزل القطرُ")
        arrL1.add("ولو أرسلت رمحي مع جبان *** لكان بهيبتي يلقى السِّباعا\n" + "ملأت الأرض خوفا من حُسامي *** وخصمي لم يجد فيها اتساعا")
        arrL1.add("إني أنا ليث العرين ومن له *** قلب الجبان محير مدهوش\n" + "إني لأعجب كيف ينظر صورتي *** يوم القتال مبارز ويعيش")
        arrL1.add("وليس بفخر وصف بأسي وشدَّتي *** وقد شاع ذكري في جميع المجامعِ\n" + "بحق الهوى لاتعذلوني واقصروا *** عن اللوم إن اللوم ليس بنافع")
        arrL1.add("وأخر رام أن يسعى كسعي *** وجَدُّه بِجِدِّه يبغي اتِّباعي\n" + "فقصَّر عن لحاقي في المعالي *** وقد أعيت به أيدي المساعي")
        arrL1.add("ومن يكن عبد قوم لايخالفهم *** إذاجفوه ويسترضي إذاعتبوا\n" + "قدكنت فيمامضى أرعى جمالهم *** واليوم أحمي حماهم كلمانكبوا")


        // The list must be filled before this line, or index 0 would be out of range.
        bait.text = arrL1[r1]
        next.text = "التالي"
        next.setOnClickListener {

            // This cannot pass the end because next is hidden once r1 reaches size - 1. With the
            // 28 entries above, tapping from index 26 to 27 shows the last entry and then hides
            // the button.
            r1 += 1
            bait.text = arrL1[r1]
            // After moving forward there is always an earlier entry, so back is shown again.
            S.visibility = View.VISIBLE
            if (r1 == arrL1.size - 1) {
                next.visibility = View.GONE
            }
        }
        S.setOnClickListener {
            // This mirrors next: back becomes GONE at index 0, so r1 never goes negative.
            r1 -= 1
            bait.text = arrL1[r1]
            // Moving back always leaves a later entry, so next is shown again.
            next.visibility = View.VISIBLE
            if (r1 == 0) {
                S.visibility = View.GONE
            }
        }
        share_text.setOnClickListener {
            share()
        }
    }

    // Builds an ACTION_SEND intent whose text is a heading line, the current entry arrL1[r1] and a
    // store link. It wraps the intent in createChooser so the user picks the target app each time.
    fun share() {
        val sharingIntent = Intent(Intent.ACTION_SEND)

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق عنترة بن شداد العبسي")
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            "عنترة بن شداد:\n${arrL1[r1]}\n https://play.google.com/store/apps/details?id=com.SYBETO.ashawki"
        )
        // Setting the type to text/plain lets any app that accepts plain text appear in the
        // chooser.
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, "مشاركة مع:"))
    }
}
