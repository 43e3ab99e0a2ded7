package gg;

import app.ixmeto.android.base.utils.CommonTypeConverter;

/** Another name of CommonTypeConverter, under which CommonDaoImpl calls the converters. */
public class ApiConfig extends CommonTypeConverter {
}
