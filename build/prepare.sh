#!/bin/bash
# Fetches the AndroidX libraries of libs.txt (group less "androidx.", version, artifacts) one by one, unpacks
# their classes into target/classes and packages all resources with aapt.
set -e
cd "$(dirname "$0")/.."
t=target/libs
[ -f $t/res.apk ] && [ -z "$(find build src/main/res src/main/AndroidManifest.xml -newer $t/res.apk)" ] && exit 0
rm -rf $t && mkdir -p $t/gen target/classes
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>l</groupId><artifactId>l</artifactId><version>1</version><dependencies>'
  while read g v as; do for a in $as; do
    type=aar; [[ $a == *:jar ]] && type=jar a=${a%:jar}
    echo "<dependency><groupId>androidx.$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$type</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done; done < build/libs.txt
  echo '</dependencies></project>'; } > $t/pom.xml
mvn -q -f $t/pom.xml dependency:copy-dependencies -DoutputDirectory=. >&2
res=() pkgs=
for f in $t/*.jar; do unzip -qo $f -d target/classes; done
for f in $t/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  pkgs=$pkgs:$(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml)
  if [ -d $d/res ]; then
    sed -i -E 's#<id name=("[^"]+")\s*/>#<item type="id" name=\1/>#g; /android:lStar/d' $d/res/values*/*.xml 2>/dev/null || true
    res+=(-S $d/res)
  fi
done
rm -f target/classes/module-info.class
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J $t/gen -F $t/res.apk
rm $t/gen/com/beldanor/mogodailynews/R.java
javac -nowarn -d target/classes $(find $t/gen -name R.java)
