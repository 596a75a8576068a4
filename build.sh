#!/bin/sh -e
# Does the Android Gradle plugin's part under target/, then runs the tests.
npm install
T=$PWD/target C=$PWD/node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/deps
rm -rf $T/assets && mkdir -p $T/classes $T/flat $T/assets $T/gen
for a in $T/deps/*.aar; do
    d=$T/aar/$(basename $a .aar)
    mkdir -p $d/res && (cd $d && jar xf $a && cd $T/classes && jar xf $d/classes.jar)
    aapt2 compile --dir $d/res -o $T/flat/$(basename $d).zip
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $T/flat/capacitor.zip
aapt2 compile --dir src/main/res -o $T/app.zip
cp -r $C/assets/. src/main/assets/. $T/assets
aapt2 link -I $T/deps/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    -o $T/app.apk $T/flat/*.zip -R $T/app.zip -A $T/assets --java $T/gen --extra-packages $P
javac -nowarn -d $T/classes -cp "$T/classes:$T/deps/*" $(find $C/java $T/gen -name '*.java')
mvn -q test "$@"
