/*
 * Holds the state behind the language selection screen: the fetched language list, the selected
 * language code and a save-enabled flag. Fetching and saving are forwarded to an injected
 * LanguageRepository. The fragment fills the list and the code, then reads them back to build its
 * adapter.
 */
package app.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.language2.LanguageRepository
import com.ixlevio.language.model.LanguageResponseModel
import javax.inject.Inject
import viewmodel.Resource

class LanguageViewModel : ViewModel() {
    // ---------------------- Language ----------------------
    private var languages: List<LanguageResponseModel> = listOf()
    /**
     * Set only through setSelectedLanguageCode, so picks compare against the language in effect
     * when the screen opened.
     */
    private var selectedLanguageCode: String? = null
    private val saveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    // ---------------------- Repositories ----------------------
    @Inject
    lateinit var languageRepository: LanguageRepository


    init {
        // Injected at construction so the repository exists before the first fetch.
        AppComponent.getInstance().getNetworkService().inject(this)
    }

    // ---------------------- Getters ----------------------
    fun getLanguagesLiveData(): LiveData<Resource<List<LanguageResponseModel>>> =
        languageRepository.fetchLanguages()

    fun getSelectedLanguage(): LanguageResponseModel? {
        // Returns null when the list is empty or no code matches, as happens before setLanguages
        // is called.
        return getLanguages().firstOrNull {
            it.languageCode == getSelectedLanguageCode()
        }
    }

    fun getSelectedLanguageCode(): String? {
        return selectedLanguageCode
    }

    fun getSaveEnabled(): MutableLiveData<Boolean> {
        return saveEnabled
    }

    fun getLanguages(): List<LanguageResponseModel> {
        return languages
    }

    // ---------------------- Setters ----------------------

    fun saveSelectedLanguage() {
       // No language is passed from here; the call takes no arguments.
       languageRepository.updateUserLanguage()
    }

    fun setSelectedLanguageCode(languageCode: String?) {
        selectedLanguageCode = languageCode
    }

    fun setLanguages(languageList: List<LanguageResponseModel>) {
        languages = languageList
    }
}
