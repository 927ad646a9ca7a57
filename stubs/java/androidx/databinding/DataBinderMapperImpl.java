// Stand-in for the unserved androidx data-binding runtime (the DataBinderMapperImpl that a Gradle
// build generates in the app).
package androidx.databinding;

import android.util.Log;

/** The app's merged mapper: the app module's mapper plus the mappers it depends on. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Same as addMapper(new com.cf.scan.DataBinderMapperImpl()), looked up by name so that this
        // always-compiled stand-in still compiles (and DataBindingUtil still loads) while the app's
        // mapper is left out of a build; binding a layout then fails with "not a binding layout".
        try {
            addMapper((DataBinderMapper) Class.forName("com.cf.scan.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            Log.w("DataBinderMapperImpl", "com.cf.scan.DataBinderMapperImpl is not in the build");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
