// Stand-in for the unserved androidx data-binding runtime (the DataBinderMapperImpl that a Gradle
// build generates in the app).
package androidx.databinding;

/** The app's merged mapper: the app module's mapper plus the mappers it depends on. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cf.scan.DataBinderMapperImpl());
    }
}
