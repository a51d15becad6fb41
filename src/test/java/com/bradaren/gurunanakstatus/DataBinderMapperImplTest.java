package com.bradaren.gurunanakstatus;

import static org.junit.Assert.*;

import androidx.databinding.MergedDataBinderMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void dependenciesBringBaseAdapterMapperIntoMergedMapper() {
        // As data binding's generated mapper joins it: the app's mapper knows no BR ids, the base
        // adapters' mapper (added through collectDependencies) knows "_all".
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        // Only the app's own mapper is added. BR id 0 resolves to "_all" only through the
        // dependency mapper it brings in.
        merged.addMapper(new DataBinderMapperImpl());
        assertEquals("_all", merged.convertBrIdToString(0));
    }
}
