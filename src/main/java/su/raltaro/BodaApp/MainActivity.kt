/*
 * Hosts the navigation graph behind a bottom navigation bar. Before inflating the layout it reads
 * a post id from the launching intent into Flags.PUSH_ID and reports a push open. A destination
 * listener hides the bar on the material details screen and shows it elsewhere, and reselecting a
 * tab navigates to that tab's destination again.
 */
package su.raltaro.BodaApp

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import su.raltaro.BodaApp.metrika.MetrikaController

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkPushData()

        setContentView(R.layout.activity_main)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = navHostFragment.navController

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)

        bottomNavigationView.setupWithNavController(navController)

        // Runs on every destination change, so the bar comes back as soon as the user leaves the
        // details screen.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.materialDetailsFragment -> {
                    hideBottomNav(bottomNavigationView)
                }
                else -> {
                    showBottomNav(bottomNavigationView)
                }
            }
        }

        // Fires only when the already selected item is tapped again, and opens that item's
        // destination anew.
        bottomNavigationView.setOnItemReselectedListener {
            when (it.itemId) {
                R.id.newsListFragment -> navController.navigate(R.id.newsListFragment)
                R.id.articlesListFragment -> navController.navigate(R.id.articlesListFragment)
                R.id.savedMaterialsListFragment -> navController.navigate(R.id.savedMaterialsListFragment)
                R.id.settingsFragment -> navController.navigate(R.id.settingsFragment)
                else -> hideBottomNav(bottomNavigationView)
            }
        }
    }

    private fun showBottomNav(bottomNav: BottomNavigationView) {
        bottomNav.visibility = View.VISIBLE
    }

    private fun hideBottomNav(bottomNav: BottomNavigationView) {
        bottomNav.visibility = View.GONE
    }

    private fun checkPushData() {
        // The extra must be a numeric string: a missing, null or non-numeric value gives 0, so
        // "42" yields 42 and a report while "abc" yields 0 and none.
        val bundle = intent.extras
        Flags.PUSH_ID =
            try {
                bundle?.getString("postId")?.toInt() ?: 0
            } catch (ex: Exception) {
                0
            }

        if (Flags.PUSH_ID != 0)
            MetrikaController.sendPushOpenedReport(Flags.PUSH_ID)
    }

}
