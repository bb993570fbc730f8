# Builds the app's resources with aapt2, then runs its tests under Robolectric.
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$5} /int /{sub(/;/,"");print "com.ralnerex.science31133:" t "/" $4 " = " $6}' src/main/java/com/ralnerex/science31133/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.apk target/res.zip
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
